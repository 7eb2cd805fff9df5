// Stand-in for gRPC's ChannelLogger.ChannelLogLevel (merged library internal).
package rpc;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
