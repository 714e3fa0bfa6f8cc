package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The grades that the grade screen offers, in order; a grade's index is what LanguageSettings
 * stores.
 */
public class LanguageUtils {

    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        names.add("一年级");
        names.add("二年级");
        names.add("三年级");
        names.add("四年级");
        names.add("五年级");
        names.add("六年级");
        return names;
    }

    public static String getName(int index) {
        return getNames().get(index);
    }
}
