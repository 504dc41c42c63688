/*
 * Static helpers for question views: a colour lookup that falls back to the app's primary colour,
 * and two LayoutTransition presets for answer areas and for cloze-style containers.
 */
package at.lanrotix.app.ui.parts.question;

import android.animation.LayoutTransition;
import android.content.Context;

import androidx.core.content.ContextCompat;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.ui.DisplayableQuestion;

public class QuestionUtil {

    public static int getColor(Context context, DisplayableQuestion<?> question) {
        try {
            // The fallback colour is resolved before orElse runs, even when the question has its
            // own colour.
            return question.getColor().orElse(ContextCompat.getColor(context, R.color.primary));
        } catch (NullPointerException e) {
            e.printStackTrace();
            return ContextCompat.getColor(context, R.color.primary);
        }
    }

    public static LayoutTransition getAnswerLayoutTransition() {
        LayoutTransition layoutTransition = new LayoutTransition();
        // With appear and disappear animations turned off, added or removed chips jump in or out
        // at once, while the change animations still move their neighbours.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);

        return layoutTransition;
    }

    public static LayoutTransition getClozeLayoutTransition() {
        LayoutTransition layoutTransition = new LayoutTransition();
        // CHANGING is off by default in LayoutTransition, so enabling it also animates size
        // changes inside the container, on top of the default animations.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);

        return layoutTransition;
    }
}
