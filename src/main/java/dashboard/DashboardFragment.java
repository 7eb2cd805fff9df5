package dashboard;

import app.document.generator.AiGenerationFragment;

/**
 * Dashboard page of the v3 layout; MainActivity shows it only under enable_ui_v3, which this app
 * turns off.
 */
public class DashboardFragment extends AiGenerationFragment {
}
