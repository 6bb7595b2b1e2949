package com.security;

import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Example caller: an embedded Jetty on localhost:8080 whose filter on /* sets one header with
 * CSPHeaders. Arguments: the header name, then the module value (left out, it is null).
 */
public class CSPHeadersExample {
    public static void main(String[] args) throws Exception {
        CSPHeaders headers = new CSPHeaders();
        String moduleValue = args.length > 1 ? args[1] : null;
        Filter filter = (request, response, chain) -> {
            headers.contentSecurityHeaderFilter(request, response, chain, args[0], moduleValue);
            chain.doFilter(request, response);
        };

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        connector.setPort(8080);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addFilter(new FilterHolder(filter), "/*", EnumSet.of(DispatcherType.REQUEST));
        server.setHandler(context);
        server.start();
        server.join();
    }
}
