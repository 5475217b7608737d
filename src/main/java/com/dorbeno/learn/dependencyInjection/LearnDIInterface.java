/*
 * Lets code reach the DILearn held by whatever implements this through getManager.
 */
package com.dorbeno.learn.dependencyInjection;

public interface LearnDIInterface {
    DILearn getManager();
}
