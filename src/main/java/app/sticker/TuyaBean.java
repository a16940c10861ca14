/*
 * Holds an index and an enabled flag for one Tuya list entry.
 */
package app.sticker;

public class TuyaBean
{
    public int index;
    public boolean enabled;

    public TuyaBean(int index, boolean enabled)
    {
        this.index = index;
        this.enabled = enabled;
    }
}
