/*
 * Turns exceptions from web controllers into ResultResp bodies. A BusinessException keeps its own
 * result enum, while any other exception gets ERROR_500's code with a message optionally mapped
 * per exception class in GlobalExceptionProperties.
 */
package run.iget.framework.common.handler;

import cn.hutool.core.map.MapUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import run.iget.framework.common.enums.BaseResultEnum;
import run.iget.framework.common.exception.BusinessException;
import run.iget.framework.common.propertity.GlobalExceptionProperties;
import run.iget.framework.common.resp.ResultResp;

/**
 * 全局异常处理，异常转为统一返回结果
 */
@RestControllerAdvice
public class GlobalExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @Resource
    private GlobalExceptionProperties globalExceptionProperties;

    /**
     * 业务异常，返回异常的结果枚举
     */
    @ExceptionHandler(BusinessException.class)
    public ResultResp<Object> handleBusinessException(BusinessException e) {
        // Spring picks this more specific handler over the Exception one for BusinessException and
        // its subclasses.
        return ResultResp.of(e.getResultEnum());
    }

    /**
     * 其他异常，按异常类名映射提示信息
     */
    @ExceptionHandler(Exception.class)
    public ResultResp<Object> handleException(Exception e) {
        // A null setting counts as off, so nothing is logged unless it is explicitly true.
        if (Boolean.TRUE.equals(globalExceptionProperties.getConsoleError())) {
            log.error("服务器异常", e);
        }
        // Lookup uses the exact class name, e.g. "java.lang.NullPointerException", so subclasses
        // don't match a parent's entry; a null map acts as empty and falls back to ERROR_500's
        // description.
        String msg = MapUtil.emptyIfNull(globalExceptionProperties.getExceptionClassMsg())
                .getOrDefault(e.getClass().getName(), BaseResultEnum.ERROR_500.getDesc());
        // Only the message varies; the code is always ERROR_500's.
        return ResultResp.of(BaseResultEnum.of(BaseResultEnum.ERROR_500.getCode(), msg));
    }
}
