/*
 * Holds four independent strings, which can be set together through the full constructor or one at
 * a time through setters. Nothing ties the four values to each other or checks them.
 */
package app.zalletix.a15998.model.event;

public class TextBlock {
    private String first;
    private String second;
    private String third;
    private String fourth;

    /**
     * Leaves all four strings null until the setters run.
     */
    public TextBlock() {
    }

    public TextBlock(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }
}
