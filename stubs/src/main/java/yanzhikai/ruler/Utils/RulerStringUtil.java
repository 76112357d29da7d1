// Stand-in for BooheeRuler's yanzhikai.ruler.Utils.RulerStringUtil (BooheeRuler is not served on Maven Central):
// the value a ruler scale stands for (scale x factor), printed with as many decimals as the factor has
// (factor 1 gives whole numbers, 0.1 one decimal).
package yanzhikai.ruler.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RulerStringUtil {

    public static String resultValueOf(float scale, float factor) {
        BigDecimal f = new BigDecimal(Float.toString(factor)).stripTrailingZeros();
        int decimals = Math.max(0, f.scale());
        return BigDecimal.valueOf(Math.round(scale)).multiply(f).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
