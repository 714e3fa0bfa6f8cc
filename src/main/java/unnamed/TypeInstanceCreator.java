/*
 * Gson ObjectConstructor that hands every construct call to a registered InstanceCreator along
 * with the stored type, so the creator alone decides which instance comes back.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public class TypeInstanceCreator implements ObjectConstructor {
    public final ConstructorConstructor constructorConstructor;
    public final InstanceCreator instanceCreator;
    public final Type type;

    public TypeInstanceCreator(ConstructorConstructor constructorConstructor, InstanceCreator instanceCreator, Type type) {
        this.constructorConstructor = constructorConstructor;
        this.instanceCreator = instanceCreator;
        this.type = type;
    }

    @Override
    public Object construct() {
        // Each call asks the creator again; whether it returns a new object or a shared one
        // depends on the creator.
        return this.instanceCreator.createInstance(this.type);
    }
}
