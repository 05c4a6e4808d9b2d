// Stand-in for the media player's track selector (no decoder or renderer here); the player takes it
// and needs nothing from it.
package q5;

public class g_2 {
    public g_2(s5.k_2 bandwidthMeter) {
    }
}
