package unnamed;

/**
 * Mutable holder for a title, url and selection flag; the no-arg constructor leaves both strings
 * null and selected false.
 */
public class BroadcastEvent {
    public String title;
    public String url;
    public boolean selected;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public BroadcastEvent(String title, String url, boolean selected) {
        this.title = title;
        this.url = url;
        this.selected = selected;
    }

    public BroadcastEvent() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
