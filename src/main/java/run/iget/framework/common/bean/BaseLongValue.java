package run.iget.framework.common.bean;

import lombok.Data;

/**
 * 基本长整型值
 *
 */
@Data
public class BaseLongValue extends BaseValue<Long> {

}
