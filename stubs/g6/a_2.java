// Stand-in for an ad SDK's ad configuration (ads are not rebuilt). The splash only declares fields
// of this type.
package g6;

public class a_2 {
}
