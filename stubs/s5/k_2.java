// Stand-in for the media player's bandwidth meter (no decoder or renderer here); the player takes it
// and needs nothing from it.
package s5;

public class k_2 {
    public k_2() {
    }
}
