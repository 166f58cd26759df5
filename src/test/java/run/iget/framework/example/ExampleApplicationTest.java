/*
 * End-to-end tests through MockMvc on the example application: responses wrapped in a code and
 * message envelope, exceptions mapped to error codes, field masking in JSON, paging of a
 * time-range query, an event reaching an async listener, and the API prefix on routes. Console
 * output is captured so the async listener's log line can be checked.
 */
package run.iget.framework.example;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import run.iget.framework.common.context.SpringContextHolder;
import run.iget.framework.desensitization.context.DesensitizationThreadLocalContext;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 示例应用接入框架后的各项功能
 */
@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Every GET here expects HTTP 200, even in the error cases, because failures are reported
     * through the code field in the body.
     */
    private ResultActions getOk(String path) throws Exception {
        return mockMvc.perform(get(path)).andExpect(status().isOk());
    }

    @Test
    void wrapsObjectAndStringInResultResp() throws Exception {
        getOk("/api/example/object").andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.value").value(1));
        getOk("/api/example/string").andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.message").value("处理成功"))
                .andExpect(jsonPath("$.data").value("hello"));
    }

    @Test
    void mapsExceptionsToResultResp() throws Exception {
        // A blank name fails with code "1" and the given message, while an unchecked exception
        // becomes code "5" with a generic message.
        getOk("/api/example/hello?name= ").andExpect(jsonPath("$.code").value("1"))
                .andExpect(jsonPath("$.message").value("名称不能为空"));
        getOk("/api/example/error").andExpect(jsonPath("$.code").value("5"))
                .andExpect(jsonPath("$.message").value("状态异常，请稍后再试"));
    }

    @Test
    void desensitizesFieldsUnlessThreadTurnsItOff() throws Exception {
        getOk("/api/example/user").andExpect(jsonPath("$.data.phone").value("138****5678"))
                .andExpect(jsonPath("$.data.email").value("e******@iget.run"));

        // The flag lives in a thread-local, so the object is serialized directly with the
        // ObjectMapper on this thread; clearing the flag in finally keeps it from leaking into
        // later tests on the same thread.
        DesensitizationThreadLocalContext.setNeedDesensitization(false);
        try {
            String json = objectMapper.writeValueAsString(new ExampleController().user());
            assertThat(json).contains("13812345678", "example@iget.run");
        } finally {
            DesensitizationThreadLocalContext.clear();
        }
    }

    @Test
    void returnsPageOfDateTimeRangeQuery() throws Exception {
        String body = "{\"pageNumber\":2,\"pageSize\":5,\"queryBean\":{\"timeRanges\":[{\"field\":\"createTime\","
                + "\"start\":\"2026-01-01T00:00:00\",\"end\":\"2026-02-01T00:00:00\"}]}}";
        // The page number and size sent in the body come back in the response, which shows the
        // request's paging values reach the Page object.
        mockMvc.perform(post("/api/example/page").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.data.pageNumber").value(2))
                .andExpect(jsonPath("$.data.pageSize").value(5));
    }

    @Test
    void eventReachesAsyncListener(CapturedOutput output) throws Exception {
        mockMvc.perform(post("/api/example/event").contentType(MediaType.APPLICATION_JSON).content("{\"id\":42}"))
                .andExpect(jsonPath("$.data.id").value(42));
        // The listener runs on another thread, so the output is polled up to 50 times at 100 ms,
        // about five seconds, before the assertion; the thread name must start with the async
        // pool's prefix.
        for (int i = 0; i < 50 && !output.getOut().contains("收到事件：{id=42}"); i++) {
            Thread.sleep(100);
        }
        assertThat(output.getOut()).contains("收到事件：{id=42}，线程：example-async-");
    }

    @Test
    void pathPrefixAppliesOnlyToControllerPackage() throws Exception {
        // Without the prefix the route is not found, which confirms that the prefix replaces the
        // bare path; the controller bean still exists.
        mockMvc.perform(get("/example/object")).andExpect(status().isNotFound());
        assertThat(SpringContextHolder.getBean(ExampleController.class)).isNotNull();
    }
}
