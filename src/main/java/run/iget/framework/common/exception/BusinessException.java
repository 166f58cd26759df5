/*
 * Runtime exception that carries a result code and description. Each constructor chains into the
 * last one, which uses the description as the exception message.
 */
package run.iget.framework.common.exception;

import run.iget.framework.common.enums.BaseResultEnum;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {
    private BaseResultEnum resultEnum;

    public BusinessException(String msg) {
        // A message-only exception reports parameter error code "1" with the given text.
        this(BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public BusinessException(String code, String msg) {
        this(BaseResultEnum.of(code, msg), null);
    }

    public BusinessException(BaseResultEnum resultEnum) {
        this(resultEnum, null);
    }

    public BusinessException(BaseResultEnum resultEnum, Throwable cause) {
        super(resultEnum.getDesc(), cause);
        this.resultEnum = resultEnum;
    }

    public BaseResultEnum getResultEnum() {
        return resultEnum;
    }
}
