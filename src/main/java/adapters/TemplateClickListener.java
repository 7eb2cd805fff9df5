/*
 * Declares no methods; TemplateAdapter holds an instance as its listener.
 */
package adapters;

public interface TemplateClickListener {
}
