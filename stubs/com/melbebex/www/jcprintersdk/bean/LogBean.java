// Stand-in for the label-printer SDK's bean com.melbebex.www.jcprintersdk.bean.LogBean: the tree's printers only
// create it empty (none of them reads this setting back).
package com.melbebex.www.jcprintersdk.bean;

public class LogBean {
}
