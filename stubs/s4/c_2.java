// Stand-in for the media player's extractors factory (no decoder or renderer here); the player takes it
// and needs nothing from it.
package s4;

public class c_2 {
    public c_2() {
    }
}
