/*
 * Course display contract that adds a picture URL, held as Maybe<String>.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.util.data.Maybe

interface PartialDisplayableCourse : DisplayableCourse {
    val pictureUrl: Maybe<String>
}
