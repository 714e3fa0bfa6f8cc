/*
 * Serves one adapter for a base class and every subclass of it. create returns null for any
 * requested type whose raw class is not assignable to baseType. Otherwise it wraps that raw type
 * in a HierarchyTypeAdapter tied to this factory.
 */
package unnamed;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
   public final Class baseType;
   public final TypeAdapter typeAdapter;

   public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter typeAdapter) {
      this.baseType = baseType;
      this.typeAdapter = typeAdapter;
   }

   @Override
   public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
      Class<? super T2> rawType = type.getRawType();
      return !this.baseType.isAssignableFrom(rawType) ? null : new HierarchyTypeAdapter(this, rawType);
   }

   @Override
   public String toString() {
      return "Factory[typeHierarchy=" + this.baseType.getName() + ",adapter=" + this.typeAdapter + "]";
   }
}
