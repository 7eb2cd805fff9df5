package callbacks;

import adapters.TemplateClickListener;

/**
 * Carries the TemplatesFragment whose list a template tap reads.
 */
public class TemplateClickHandler implements TemplateClickListener {
    public Object host;

    public TemplateClickHandler(Object host) {
        this.host = host;
    }
}
