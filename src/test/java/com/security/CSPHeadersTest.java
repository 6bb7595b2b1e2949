/*
 * Drives CSPHeaders.contentSecurityHeaderFilter with Mockito mocks and checks which header value
 * reaches the response: a given module value wins, a null one falls back to the classpath
 * security.properties value, and a plain ServletResponse gets no calls.
 */
package com.security;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class CSPHeadersTest {
    private final ServletRequest request = mock(ServletRequest.class);
    private final FilterChain chain = mock(FilterChain.class);

    @Test
    public void setsModuleValueElseGlobalValueOfTheHeaderName() throws Exception {
        Properties shipped = new Properties();
        shipped.load(getClass().getClassLoader().getResourceAsStream("security.properties"));
        CSPHeaders headers = new CSPHeaders();
        HttpServletResponse response = mock(HttpServletResponse.class);

        headers.contentSecurityHeaderFilter(request, response, chain, "X-Frame-Options", "DENY");
        verify(response).setHeader("X-Frame-Options", "DENY");

        headers.contentSecurityHeaderFilter(request, response, chain, "Content-Security-Policy", null);
        verify(response).setHeader("Content-Security-Policy", shipped.getProperty("Content-Security-Policy"));

        // A name missing from the file, with no module value, still sets the header, with null as
        // its value.
        headers.contentSecurityHeaderFilter(request, response, chain, "X-Not-In-File", null);
        verify(response).setHeader("X-Not-In-File", null);
        // None of the three calls passes the request down the chain, so the caller must do that.
        verifyNoInteractions(chain);
    }

    @Test
    public void nonHttpResponseGetsNoHeader() throws Exception {
        ServletResponse response = mock(ServletResponse.class);
        CSPHeaders headers = new CSPHeaders();
        headers.contentSecurityHeaderFilter(request, response, chain, "X-Frame-Options", "DENY");
        // Both a module value and a null one are tried, so neither path touches a non-HTTP
        // response.
        headers.contentSecurityHeaderFilter(request, response, chain, "X-Frame-Options", null);
        verifyNoInteractions(response);
    }
}
