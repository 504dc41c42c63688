/*
 * One question's outcome within an attempt: its number, stars earned as a float and the count of
 * attempts.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuestionAttempt {

    public long number;

    public float stars;

    public int attempts;

    public ApiQuestionAttempt() {

    }

    public ApiQuestionAttempt(long number, float stars, int attempts) {
        this.number = number;
        this.stars = stars;
        this.attempts = attempts;
    }

}
