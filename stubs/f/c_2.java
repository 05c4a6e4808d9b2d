// Stand-in for the media player's data source factory (no decoder or renderer here); the player takes it
// and needs nothing from it.
package f;

public class c_2 {
    public c_2(android.content.Context context, String userAgent, s5.k_2 bandwidthMeter) {
    }
}
