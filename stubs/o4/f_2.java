// Stand-in for the media player's renderers factory (no decoder or renderer here); the player takes it
// and needs nothing from it.
package o4;

public class f_2 {
    public f_2(android.content.Context context) {
    }
}
