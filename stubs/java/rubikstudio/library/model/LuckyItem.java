// Stand-in for the LuckyWheel library (rubikstudio.library), not the real thing.
package rubikstudio.library.model;

/** One slice of the wheel. */
public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
