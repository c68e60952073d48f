/*
 * A mutable fall-of-wicket row whose title, score and over are all text. Unlike InningDetail.Fow,
 * it carries no batsman id or wicket number.
 */
package com.aldevan.livecricket.thoptv.models.header;

public class FallOfWicket {


    private String title;
    private String score;
    private String over;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }
}
