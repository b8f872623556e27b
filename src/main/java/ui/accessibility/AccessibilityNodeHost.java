package ui.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Holds the accessibility node whose actions an ActionClickableSpan performs. */
public final class AccessibilityNodeHost {
    public final AccessibilityNodeInfo node;

    public AccessibilityNodeHost(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
