/*
 * Evaluates an infix string with +, -, *, / and parentheses using two stacks, one of operand
 * values and one of pending operators and open parentheses. Numbers are read greedily as runs of
 * digits and dots and pushed as doubles. Before an operator is pushed, every stacked operator of
 * equal or higher level is applied, which keeps left-to-right order and gives * and / precedence.
 * A closing parenthesis applies operators back to its open one; at the end the rest are applied
 * and the top value is returned. Other characters, such as spaces, are skipped.
 */
package com.garsavel.merchantassistant.util;

import java.util.Stack;

/**
 * 计算器的工具类
 */
public class CalculatorUtils {

    /**
     * 该方法可将表达式转换为计算结果
     */
    public static double compute(String expression) {

        Stack<Double> stack1 = new Stack<>();

        Stack<Character> stack2 = new Stack<>();

        double result = 0d;

        char curr;

        int length = expression.length();

        for (int i = 0; i < length; i++) {

            curr = expression.charAt(i);

            if (curr == '(') {

                stack2.push(curr);

            } else if (curr == '+' || curr == '-' || curr == '*' || curr == '/') {

                int currLevel = getOperlevel(curr);
                // '(' has level 0, so this loop stops at it and leaves operators inside
                // parentheses alone. Example "2*3+4": at '+', the stacked '*' (level 2 ≥ 1) is
                // applied to give 6, then '+' is pushed.
                while (currLevel <= (stack2.isEmpty() ? 0 : getOperlevel(stack2.peek()))) {
                    try {
                        Character operator = stack2.isEmpty() ? '0' : stack2.pop();
                        double right;
                        double left;
                        // Missing operands count as 0 instead of throwing.
                        if (!stack1.isEmpty()) {
                            right = stack1.pop();
                            left = stack1.isEmpty() ? 0 : stack1.pop();
                        } else {
                            right = 0;
                            left = 0;
                        }
                        stack1.push(caculateResult(operator, left, right));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                stack2.push(curr);


            } else if (curr == ')') {
                Character operator;
                // Pops and applies operators until the '(' is popped and dropped. With no matching
                // '(', pop throws EmptyStackException out of compute.
                while ((operator = stack2.pop()) != '(') {
                    try {
                        // If an operand is missing, pop throws, the catch prints it and that
                        // operator is left unapplied.
                        double right = stack1.pop();
                        double left = stack1.pop();
                        stack1.push(caculateResult(operator, left, right));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else if (curr >= '0' && curr <= '9') {
                //注意：只有确定整数和小数点的情况都满足了这个条件下才进来，从而截取这整个数
                int j;

                // Example "12.5+1" gives "12.5". A malformed run like "1.2.3" fails parseDouble
                // and i stays put, so scanning resumes one character later and "2.3" is read as
                // the value.
                for (j = i + 1; j < length; j++) {
                    char c = expression.charAt(j);
                    if ((c >= '0' && c <= '9') || c == '.') {
                    } else {
                        break;
                    }
                }

                String s = expression.substring(i, j);
                try {
                    Double curr1 = Double.parseDouble(s);
                    stack1.push(curr1);
                    //i换到下个不知符
                    i = j - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
        Character operator;
        // A null from an empty stack ends the loop. A leftover '(' reaches caculateResult's
        // default case and yields 0.
        while ((operator = stack2.isEmpty() ? null : stack2.pop()) != null) {
            double right = stack1.pop();
            // Example "-5": '-' was pushed with no left operand, so it computes 0 - 5 = -5.
            double left = stack1.isEmpty() ? 0d : stack1.pop();
            stack1.push(caculateResult(operator, left, right));
        }

        try {
            // For an empty expression stack1 is empty, the pop throws, and 0 is returned.
            result = stack1.pop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * 等级越高，等级数值越大,等级最高2,最低0
     */
    private static int getOperlevel(char operator) {
        switch (operator) {
            case '+':
            case '-':
                return 1;
            case '*':
            case '/':
                return 2;
            default:
                return 0;
        }

    }


    /**
     * Division follows double arithmetic, so x/0 gives Infinity or NaN instead of throwing; any
     * other operator gives 0.
     */
    private static Double caculateResult(char operator, double left,
                                         double right) {
        switch (operator) {
            case '+':
                return left + right;

            case '-':
                return left - right;

            case '*':
                return left * right;
            case '/':
                return  left / right;
            default:
                return 0d;
        }


    }

}
