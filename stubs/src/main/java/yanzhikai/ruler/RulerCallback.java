// Stand-in for BooheeRuler's yanzhikai.ruler.RulerCallback (BooheeRuler is not served on Maven Central): told the
// ruler's scale while the user moves it.
package yanzhikai.ruler;

public interface RulerCallback {

    void onScaleChanging(float scale);
}
