// Stand-in for FML's @SidedProxy: the stand-in game sets the field to the side's class.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy {
    String clientSide();

    String serverSide();
}
