/*
 * Course display contract that adds a picture, held as Maybe<String>.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.util.data.Maybe

interface FullDisplayableCourse : DisplayableCourse {
    val picture: Maybe<String>
}
