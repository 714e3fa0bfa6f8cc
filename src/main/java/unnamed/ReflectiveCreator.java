/*
 * Gson ObjectConstructor that builds instances by calling a stored no-argument constructor through
 * reflection.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveCreator implements ObjectConstructor{
    public final ConstructorConstructor constructorConstructor;
    public final Constructor<?> constructor;

    public ReflectiveCreator(ConstructorConstructor constructorConstructor, Constructor<?> constructor) {
        this.constructorConstructor = constructorConstructor;
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            // Constructor.newInstance treats a null argument array the same as no arguments.
            return this.constructor.newInstance((Object[])null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The wrapper exception is removed, so the cause carries the error the constructor
            // itself threw.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access error is raised as AssertionError, treated as a case that cannot occur.
            throw new AssertionError(e);
        }
    }
}
