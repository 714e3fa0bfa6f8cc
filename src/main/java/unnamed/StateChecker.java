/*
 * Contract for an object that can be reset and asked whether it is ready.
 */
package unnamed;

public interface StateChecker {
   void reset();

   boolean isReady();
}
