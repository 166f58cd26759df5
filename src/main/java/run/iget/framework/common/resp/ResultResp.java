/*
 * Uniform response body of code, message and optional data, with accessors from Lombok. of copies
 * code and description from a BaseResultEnum, and ok builds on of with SUCCESS and attaches the
 * data.
 */
package run.iget.framework.common.resp;

import lombok.Data;
import run.iget.framework.common.enums.BaseResultEnum;

/**
 * 统一返回结果
 */
@Data
public class ResultResp<T> {

    /**
     * 结果码
     */
    private String code;

    /**
     * 结果信息
     */
    private String message;

    /**
     * 结果数据
     */
    private T data;

    /**
     * 成功结果
     *
     * @param data 数据
     */
    public static <T> ResultResp<T> ok(T data) {
        // Data may be null; ok(null) is still a success result.
        ResultResp<T> resp = of(BaseResultEnum.SUCCESS);
        resp.setData(data);
        return resp;
    }

    /**
     * 按结果枚举构建结果
     *
     * @param resultEnum 结果枚举
     */
    public static <T> ResultResp<T> of(BaseResultEnum resultEnum) {
        // Data stays null here, as in error results.
        ResultResp<T> resp = new ResultResp<>();
        resp.setCode(resultEnum.getCode());
        resp.setMessage(resultEnum.getDesc());
        return resp;
    }
}
