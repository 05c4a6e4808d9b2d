// Stand-in for the media player's load control (no decoder or renderer here); the player takes it
// and needs nothing from it.
package o4;

public class d_2 {
    public d_2() {
    }
}
