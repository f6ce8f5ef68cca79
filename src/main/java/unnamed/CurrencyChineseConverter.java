/*
 * Spells a yuan amount in Chinese capital digits with 元, 角 and 分. toChineseYuan rounds to whole
 * fen and splits the integer yuan into four-digit groups, lowest first. It spells each group with
 * toChineseSection and joins the groups from low to high, inserting 万, 亿 and 零 between them.
 */
package unnamed;

/**
 * 钱币汉化工具类
 * 
 */
public final class CurrencyChineseConverter {
	/** 汉字数字 */
	public static String[] DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

	/**
	 * 功能: 把元转换成以人民币表示的金额形式，如1234567890.12，转换成“壹拾贰亿叁仟肆佰伍拾陆万柒仟捌佰玖拾元壹角贰分”
	 * 
	 * @param currencyNumber
	 *            阿拉伯数字的钱币，[-999999999999999999.99 - 999999999999999999.99]
	 * @return 根据对应的金额返回人民币汉字钱币
	 * @throws IllegalArgumentException
	 *             当参数值超出钱币能表示的范围时抛出该异常
	 */
	public static String toChineseYuan(double currencyNumber) {
		if (currencyNumber > 1000000000000000000.0d
				|| currencyNumber < -1000000000000000000.0d) {
			throw new IllegalArgumentException(
					"参数值超出允许范围 (-999999999999999999.99 ～ 999999999999999999.99)！");
		}

		// 判断是否是负数
		boolean isNegative = currencyNumber < 0.0d ? true : false;
		// 取参数的绝对值
		currencyNumber = Math.abs(currencyNumber);

		// 四舍五入保留两位小数
		long dollar = Math.round(currencyNumber * 100);

		// 分的值
		int fen = (int) (dollar % 10);
		// dollar holds the amount in fen here. For 12.34, rounding gives 1234, so fen is 4; then
		// 123 gives jiao 3, and 12 yuan remain.
		dollar = dollar / 10;
		// 角的值
		int jiao = (int) (dollar % 10);

		// 只保留整数部分
		dollar = dollar / 10;
		// 把整数部分分割成每四位为一组的数组，低位在前
		int[] dividedResult = new int[20];
		// 分组的个数
		int arrayLength = 0;
		int i = 0;

		// Splits into base-10000 groups, lowest first: 1234567890 yields 7890, 3456 and 12, with
		// arrayLength 3.
		while (dollar != 0) {
			dividedResult[i] = (int) (dollar % 10000);
			dollar = dollar / 10000;
			i++;
			arrayLength++;
		}
		String yuan = "";
		boolean preZeroFlag = true;
		for (int j = 0; j < arrayLength; j++) {
			String yuanStr = toChineseSection(dividedResult[j]);

			/*
			 * 判断j为单数或者双数的时候后面要加的钱币单位：双数加“亿”，单数加“万”
			 */
			// 记录双数组是否为空

			if (j % 2 == 0) {
				preZeroFlag = "".equals(yuanStr) ? true : false;
			}

			if (j != 0) {
				// Even groups past the first carry 亿. When the group just below is 1 to 999, 零 is
				// inserted before it, so 100100000 becomes 壹亿零壹拾万.
				if (j % 2 == 0) {
					// 如果为双数，则加“亿”；万位一组为1～999时先补“零”
					if (dividedResult[j - 1] < 1000 && dividedResult[j - 1] > 0) {
						yuan = "零" + yuan;
					}
					yuan = "亿" + yuan;
				} else {
					// 如果为单数，则加“万”

					if ("".equals(yuanStr) && !preZeroFlag) {
						yuan = "零" + yuan;
					} else {
						// 处理000x,0xxx这样的不是四位的位数
						if (dividedResult[j - 1] < 1000
								&& dividedResult[j - 1] > 0) {
							yuan = "零" + yuan;
						}
						// 如果yuanStr为""的话，不添加“万”
						if (!"".equals(yuanStr)) {
							yuan = "万" + yuan;
						}
					}
				}

			}
			yuan = yuanStr + yuan;
		}

		// 如果yuan为空，则为“零”；不足一元的负数也加“负”
		if ("".equals(yuan)) {
			// Zero yuan is written 零, with 负 in front only if some 角 or 分 remain. So -0.5 gives
			// 负零元伍角, while -0.001 rounds to plain 零元整.
			yuan = (isNegative && fen + jiao > 0 ? "负" : "") + DIGITS[0];
		} else {// 如果是负数
			if (isNegative) {
				yuan = "负" + yuan;
			}
		}

		String chineseYuan = yuan + "元";
		// 没有角和分时
		if (fen == 0 && jiao == 0) {
			return chineseYuan + "整";
		}
		if (fen == 0) {
			return chineseYuan + DIGITS[jiao] + "角";
		}
		if (jiao == 0) {
			return chineseYuan + "零" + DIGITS[fen] + "分";
		}
		return chineseYuan + DIGITS[jiao] + "角" + DIGITS[fen] + "分";
	}

	/**
	 * 功能: 将一个0到9999之间的整数转换成汉字表示，如942表示玖佰肆拾贰，10表示壹拾
	 * 参数：整数，范围必须是[0 ～ 9999]
	 */
	private static String toChineseSection(int num) {
		// 参数必须是大于等于0 小于10000 的整数
		if (num < 0 || num > 10000) {
			throw new IllegalArgumentException("参数必须是大于等于 0，小于 10000 的整数！");
		}
		String chinese = "";
		int sectionLength = 0;
		String[] allUnit = { "", "拾", "佰", "仟" };
		String numberLengthStr = new Integer(num).toString();

		sectionLength = numberLengthStr.length();
		int currentNumber = 0;
		// 低一位是否为0，刚开始的时候是true，避免在末尾添加“零”
		boolean preZeroFlag = true;

		// 从数字的地位（非高位）开始判定
		for (int i = 0; i < sectionLength; i++) {

			// Walks the digits from lowest to highest, prepending each digit and its unit.
			// Stopping once num reaches 0 leaves out leading zeros. preZeroFlag starts true so
			// trailing zeros add no 零, giving 壹仟零壹拾 for 1010.
			if (num == 0) {
				break;
			}
			currentNumber = num % 10;
			// 如果currentNumber为0 则表示该位为0
			if (currentNumber == 0) {
				if (!preZeroFlag) {// 如果前一个为非0，才添加
					chinese = "零" + chinese;
				}
				preZeroFlag = true;

			} else {
				chinese = DIGITS[currentNumber] + allUnit[i] + chinese;
				preZeroFlag = false;
			}
			num = num / 10;

		}

		return chinese;
	}
}
