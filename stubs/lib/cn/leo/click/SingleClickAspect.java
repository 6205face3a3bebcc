/* Stand-in for SingleClick's aspect (cn.leo.click, JitPack-only, not served by the registry): the app's woven code hands each click to aroundJoinPoint, which drops a repeat click of the same method within its @SingleClick interval. */
package cn.leo.click;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SingleClickAspect {
    static final int DEFAULT_INTERVAL = 1000;
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    private final Map<String, Long> lastClicks = new HashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        int interval = DEFAULT_INTERVAL;
        if (signature instanceof MethodSignature) {
            Method method = null;
            try {
                method = ((MethodSignature) signature).getMethod();
            } catch (RuntimeException ignored) {
                // the declaring class or a parameter type could not be resolved: use the default
            }
            SingleClick annotation = method == null ? null : method.getAnnotation(SingleClick.class);
            if (annotation != null) {
                interval = annotation.value();
            }
        }
        String key = signature == null ? "" : signature.toLongString();
        long now = SystemClock.elapsedRealtime();
        synchronized (lastClicks) {
            Long last = lastClicks.get(key);
            if (last != null && now >= last && now - last < interval) {
                return;
            }
            lastClicks.put(key, now);
        }
        joinPoint.proceed();
    }
}
