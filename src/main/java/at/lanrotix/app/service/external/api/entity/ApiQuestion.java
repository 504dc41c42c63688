/*
 * A numbered question whose type string, text blocks, picture and media urls and star maximum sit
 * beside two maps, answers and question blocks, each keyed by Integer.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.Map;

public class ApiQuestion {

    public long number;

    public String type;

    public Map<Integer, ApiTextBlock> textBlocks;

    public String picture;

    public String audioUrl;

    public String videoUrl;

    public int maxStars;

    /**
     * The Integer keys are separate values; nothing here ties them to the number field each answer
     * carries.
     */
    public Map<Integer, ApiAnswer> answers;

    public Map<Integer, ApiBlock> questionBlocks;

    /**
     * Boxed, so null is a third state besides true and false.
     */
    public Boolean shuffleInQuest;

    public ApiQuestion() {
    }

    public ApiQuestion(long number, String type, Map<Integer, ApiTextBlock> textBlocks, String picture, String audioUrl, String videoUrl, int maxStars, Map<Integer, ApiAnswer> answers, Map<Integer, ApiBlock> questionBlocks, Boolean shuffleInQuest) {
        this.number = number;
        this.type = type;
        this.textBlocks = textBlocks;
        this.picture = picture;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.maxStars = maxStars;
        this.answers = answers;
        this.questionBlocks = questionBlocks;
        this.shuffleInQuest = shuffleInQuest;
    }

}
