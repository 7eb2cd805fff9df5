// Stand-in for a measurement library's service binder: wraps the service.
package measurement;

public class ServiceWrapper {
    public MeasurementService service;
}
