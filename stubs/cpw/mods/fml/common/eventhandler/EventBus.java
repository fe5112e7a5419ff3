// Stand-in for FML's EventBus: calls each registered @SubscribeEvent method whose parameter takes the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Object[]{target, method});
        }
    }

    /** Returns whether a listener cancelled the event. */
    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                // Runs even after a cancel; FML skips such listeners by default.
                method.invoke(listener[0], event);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
