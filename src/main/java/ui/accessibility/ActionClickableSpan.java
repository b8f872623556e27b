/*
 * Clickable span that, on click, asks the owner's accessibility node to perform the stored action,
 * passing the span id in the arguments bundle.
 */
package ui.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
  public final int spanId;
  public final int actionId;
  public final AccessibilityNodeHost owner;

  public ActionClickableSpan(int spanId, AccessibilityNodeHost owner, int actionId) {
    this.spanId = spanId;
    this.owner = owner;
    this.actionId = actionId;
  }

  @Override
  public void onClick(View widget) {
    Bundle arguments = new Bundle();
    // Key under which the span id is passed to the node's action.
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    owner.node.performAction(actionId, arguments);
  }
}
