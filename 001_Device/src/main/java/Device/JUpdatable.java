/*
 * Declares one End callback, which JUpdatePart implements to finish an update.
 */
package Device;

public interface JUpdatable
{
    public abstract void End();
}
