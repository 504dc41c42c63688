/*
 * Dialog callback that, only when the lesson's course has full info, opens the store page for its
 * class course id and then finishes the host activity; otherwise nothing happens.
 */
package at.lanrotix.app.ui.parts.congratulations

import at.lanrotix.app.ui.util.Dispatcher

import com.afollestad.materialdialogs.MaterialDialog

internal class ExitCourseDialogAction(private val fragment: CongratsFragment) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.lesson.course.fullCourseInfo.ifPresent { fullCourseInfo ->
            Dispatcher.showStorePageForClassCourseId(
                fragment.requireActivity(),
                fullCourseInfo.classCourseId
            )
            fragment.requireActivity().finish()
        }
    }
}
