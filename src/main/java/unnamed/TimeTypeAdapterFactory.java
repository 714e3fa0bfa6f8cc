package unnamed;

import java.sql.Time;

public final class TimeTypeAdapterFactory
  implements TypeAdapterFactory
{
  @Override
  public <T> TypeAdapter<T> create(Gson paramGson, TypeToken<T> paramTypeToken)
  {
    // Matches only the exact java.sql.Time raw type; returning null tells Gson to try other
    // factories.
    return paramTypeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
  }
}
