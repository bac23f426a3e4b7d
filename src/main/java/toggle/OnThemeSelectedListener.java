/*
 * Receives both checks and unchecks, and isChecked tells them apart.
 */
package toggle;

//  Told of each checked change in a MaterialButtonToggleGroup
public interface OnThemeSelectedListener
{
    void onThemeSelected(int checkedId, boolean isChecked);
}
