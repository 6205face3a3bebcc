/* Stand-in for SingleClick (cn.leo.click, JitPack-only, not served by the registry): marks a click method whose repeat clicks within value ms are dropped. */
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    int value() default SingleClickAspect.DEFAULT_INTERVAL;
}
