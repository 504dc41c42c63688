package at.lanrotix.app.entity.quiz

import org.joda.time.Duration

data class QuizResult(
        val collectedNuts: Float,
        val maximumNuts: Float,
        val correctQuestionCount: Int,
        val questionCount: Int,
        val duration: Duration
) {

    /**
     * Zero collected short-circuits, so 0 of 0 gives 0 instead of NaN; 3 of 4 gives 0.75.
     */
    fun ratio(): Float =
            if (collectedNuts == 0f) 0f else collectedNuts / maximumNuts
}
