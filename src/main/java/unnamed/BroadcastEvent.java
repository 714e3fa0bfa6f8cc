package unnamed;

/**
 * The main screen's broadcast line: its content, url and whether it is clickable; the no-arg
 * constructor leaves both strings null and clickable false.
 */
public class BroadcastEvent {
    public String content;
    public String url;
    public boolean clickable;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isClickable() {
        return clickable;
    }

    public BroadcastEvent(String content, String url, boolean clickable) {
        this.content = content;
        this.url = url;
        this.clickable = clickable;
    }

    public BroadcastEvent() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
