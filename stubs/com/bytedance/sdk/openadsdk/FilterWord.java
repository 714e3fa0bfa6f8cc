// Stand-in for the CSJ (Pangle / bytedance openadsdk) dislike reason: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
