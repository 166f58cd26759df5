/*
 * Wraps each controller response body in ResultResp.ok before it is written, unless the body is
 * already a ResultResp, and sets the response content type to JSON.
 */
package run.iget.framework.common.handler;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import run.iget.framework.common.resp.ResultResp;

/**
 * 处理统一返回结果
 */
@RestControllerAdvice
public class RestControllerAdviceHandler implements ResponseBodyAdvice<Object> {
    private static final Logger log = LoggerFactory.getLogger(RestControllerAdviceHandler.class);

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Returning true applies the wrapping to every controller method and converter.
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType mediaType, Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request, ServerHttpResponse serverHttpResponse) {

        if (body instanceof ResultResp) {
            return body;
        }

        // This compares references, not equals, so any MediaType instance other than the constant
        // leads to the JSON content type being set.
        if (mediaType != MediaType.APPLICATION_JSON) {
            serverHttpResponse.getHeaders().setContentType(MediaType.APPLICATION_JSON);
        }

        ResultResp responseEntity = ResultResp.ok(body);

        // A String body is written by Spring's String converter, which cannot write the wrapper
        // object, so the wrapper is serialized to a JSON string here.
        if (body instanceof String) {
            return JSON.toJSONString(responseEntity);
        }
        return responseEntity;
    }
}
