package unnamed;

import com.dalsarel.gen.shiwu.base.AppContext;

/**
 * The selected grade's index in LanguageUtils.getNames(), stored; the first grade until one is
 * chosen.
 */
public class LanguageSettings {
    public static LanguageSettings instance;
    public PreferenceStore store = new PreferenceStore(AppContext.context, "languageSettings");

    public static synchronized LanguageSettings getInstance() {
        if (instance == null) {
            instance = new LanguageSettings();
        }
        return instance;
    }

    public int getSelectedIndex() {
        return (Integer) this.store.get("selectedIndex", 0);
    }

    public void setSelectedIndex(int index) {
        this.store.put("selectedIndex", index);
    }
}
